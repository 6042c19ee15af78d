/*
 * Groups eight entries, each a brf and txt string pair, as public fields that are read and written
 * directly, with no accessors.
 */
package com.calririx.vicloth2.domain;

public class Suggestion {
    public Comf comf;
    public Cw cw;
    public Drsg drsg;
    public Flu flu;
    public Sport sport;
    public Trav trav;
    public Uv uv;
    public Air air;

    /**
     * The pair classes are inner, not static, so creating one by hand needs an enclosing
     * Suggestion instance.
     */
    public class Comf {
        public String brf;
        public String txt;
    }

    public class Cw {
        public String brf;
        public String txt;
    }

    public class Drsg {
        public String brf;
        public String txt;
    }

    public class Flu {
        public String brf;
        public String txt;
    }

    public class Sport {
        public String brf;
        public String txt;
    }

    public class Trav {
        public String brf;
        public String txt;
    }

    public class Uv {
        public String brf;
        public String txt;
    }

    public class Air {
        public String brf;
        public String txt;
    }
}
