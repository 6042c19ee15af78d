package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.calririx.vicloth2.R.layout.activity_create_role_guide:
                    return com.calririx.vicloth2.databinding.ActivityCreateRoleGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_detect_guide:
                    return com.calririx.vicloth2.databinding.ActivityDetectGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_login:
                    return com.calririx.vicloth2.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_register:
                    return com.calririx.vicloth2.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_my_body:
                    return com.calririx.vicloth2.databinding.FragmentMyBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_my_collected:
                    return com.calririx.vicloth2.databinding.FragmentMyCollectedBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_my_info:
                    return com.calririx.vicloth2.databinding.FragmentMyInfoBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_pumpkin:
                    return com.calririx.vicloth2.databinding.FragmentPumpkinBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_setting:
                    return com.calririx.vicloth2.databinding.FragmentSettingBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.vicloth_empty_tips:
                    return com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding.bind(view, bindingComponent);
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
            case -1772753775: {
                if(tag.equals("layout/fragment_my_collected_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_my_collected;
                }
                break;
            }
            case -926938152: {
                if(tag.equals("layout/vicloth_empty_tips_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_empty_tips;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.calririx.vicloth2.R.layout.activity_login;
                }
                break;
            }
            case 174604759: {
                if(tag.equals("layout/fragment_setting_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_setting;
                }
                break;
            }
            case 958092956: {
                if(tag.equals("layout/fragment_my_body_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_my_body;
                }
                break;
            }
            case 1102964060: {
                if(tag.equals("layout/activity_detect_guide_0")) {
                    return com.calririx.vicloth2.R.layout.activity_detect_guide;
                }
                break;
            }
            case 1157623464: {
                if(tag.equals("layout/fragment_my_info_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_my_info;
                }
                break;
            }
            case 1386792175: {
                if(tag.equals("layout/fragment_pumpkin_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_pumpkin;
                }
                break;
            }
            case 1413705436: {
                if(tag.equals("layout/activity_create_role_guide_0")) {
                    return com.calririx.vicloth2.R.layout.activity_create_role_guide;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.calririx.vicloth2.R.layout.activity_register;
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
