/*
 * Weather response in HeWeather5 form: a list of HeWeather entries. Each entry has a status and a
 * Now object, which holds a temperature string and a Cond with condition text.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

/**
 * 天气 (和风天气 HeWeather5 格式)
 */
public class WeatherAPI {
    private List<HeWeather> HeWeather5;

    public List<HeWeather> getHeWeather5() {
        return HeWeather5;
    }

    public static class HeWeather {
        public String status;
        public Now now;
    }

    public static class Now {
        public Cond cond;
        public String tmp;
    }

    public static class Cond {
        public String txt;
    }
}
