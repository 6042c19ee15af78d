package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.calririx.vicloth2.R.layout.vicloth_empty_tips:
                    return com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_camera_guide:
                    return com.calririx.vicloth2.databinding.ActivityCameraGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_start_face:
                    return com.calririx.vicloth2.databinding.FragmentStartFaceBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_start_face:
                    return com.calririx.vicloth2.databinding.ItemStartFaceBinding.bind(view, bindingComponent);
        }
        return null;
    }
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] view, int layoutId) {
        return null;
    }
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case -1087250466: {
                if(tag.equals("layout/activity_camera_guide_0")) {
                    return com.calririx.vicloth2.R.layout.activity_camera_guide;
                }
                break;
            }
            case -442527307: {
                if(tag.equals("layout/fragment_start_face_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_start_face;
                }
                break;
            }
            case -182832302: {
                if(tag.equals("layout/item_start_face_0")) {
                    return com.calririx.vicloth2.R.layout.item_start_face;
                }
                break;
            }
            case -926938152: {
                if(tag.equals("layout/vicloth_empty_tips_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_empty_tips;
                }
                break;
            }
        }
        return 0;
    }
    String convertBrIdToString(int localId) {
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"back"
            ,"click"
            ,"data"
            ,"gender"
            ,"hander"
            ,"handler"
            ,"model"
            ,"next"
            ,"option"
            ,"register"
            ,"search"
            ,"searchHandler"
            ,"show"
            ,"slide"
            ,"title"
            ,"user"};
    }
}
