package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.calririx.vicloth2.R.layout.activity_body_camera:
                    return com.calririx.vicloth2.databinding.ActivityBodyCameraBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.body_data_item:
                    return com.calririx.vicloth2.databinding.BodyDataItemBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.body_data_layout:
                    return com.calririx.vicloth2.databinding.BodyDataLayoutBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_back_ground_guide:
                    return com.calririx.vicloth2.databinding.FragmentBackGroundGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_back_ground_guide2:
                    return com.calririx.vicloth2.databinding.FragmentBackGroundGuide2Binding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_parameter:
                    return com.calririx.vicloth2.databinding.FragmentParameterBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity3d_dress:
                    return com.calririx.vicloth2.databinding.FragmentUnity3dDressBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_body:
                    return com.calririx.vicloth2.databinding.FragmentUnityBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.height_and_weight_layout:
                    return com.calririx.vicloth2.databinding.HeightAndWeightLayoutBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_price:
                    return com.calririx.vicloth2.databinding.ItemPriceBinding.bind(view, bindingComponent);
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
            case -2103080527: {
                if(tag.equals("layout/fragment_back_ground_guide2_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_back_ground_guide2;
                }
                break;
            }
            case -1781993352: {
                if(tag.equals("layout/body_data_layout_0")) {
                    return com.calririx.vicloth2.R.layout.body_data_layout;
                }
                break;
            }
            case -1353483003: {
                if(tag.equals("layout/fragment_unity3d_dress_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity3d_dress;
                }
                break;
            }
            case -926938152: {
                if(tag.equals("layout/vicloth_empty_tips_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_empty_tips;
                }
                break;
            }
            case -206387293: {
                if(tag.equals("layout/fragment_back_ground_guide_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_back_ground_guide;
                }
                break;
            }
            case -51832749: {
                if(tag.equals("layout/item_price_0")) {
                    return com.calririx.vicloth2.R.layout.item_price;
                }
                break;
            }
            case 587058887: {
                if(tag.equals("layout/height_and_weight_layout_0")) {
                    return com.calririx.vicloth2.R.layout.height_and_weight_layout;
                }
                break;
            }
            case 1137940807: {
                if(tag.equals("layout/fragment_unity_body_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_body;
                }
                break;
            }
            case 1247640929: {
                if(tag.equals("layout/body_data_item_0")) {
                    return com.calririx.vicloth2.R.layout.body_data_item;
                }
                break;
            }
            case 1696415464: {
                if(tag.equals("layout/activity_body_camera_0")) {
                    return com.calririx.vicloth2.R.layout.activity_body_camera;
                }
                break;
            }
            case 1749309296: {
                if(tag.equals("layout/fragment_parameter_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_parameter;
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
