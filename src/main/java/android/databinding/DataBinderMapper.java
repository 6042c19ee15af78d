package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.calririx.vicloth2.R.layout.activity_drag_image:
                    return com.calririx.vicloth2.databinding.ActivityDragImageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_main:
                    return com.calririx.vicloth2.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_render:
                    return com.calririx.vicloth2.databinding.ActivityRenderBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_search:
                    return com.calririx.vicloth2.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_sort:
                    return com.calririx.vicloth2.databinding.ActivitySortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_vicloth:
                    return com.calririx.vicloth2.databinding.ActivityViclothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_vicloth_show:
                    return com.calririx.vicloth2.databinding.ActivityViclothShowBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_abstract_staggered:
                    return com.calririx.vicloth2.databinding.FragmentAbstractStaggeredBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_searach:
                    return com.calririx.vicloth2.databinding.FragmentSearachBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_vicloth_category:
                    return com.calririx.vicloth2.databinding.FragmentViclothCategoryBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_search:
                    return com.calririx.vicloth2.databinding.ItemSearchBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_vicloth_fresco:
                    return com.calririx.vicloth2.databinding.ItemViclothFrescoBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.search_history_layout:
                    return com.calririx.vicloth2.databinding.SearchHistoryLayoutBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.vicloth_empty_tips:
                    return com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.vicloth_srearch_layout:
                    return com.calririx.vicloth2.databinding.ViclothSrearchLayoutBinding.bind(view, bindingComponent);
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
            case -1281865902: {
                if(tag.equals("layout/activity_render_0")) {
                    return com.calririx.vicloth2.R.layout.activity_render;
                }
                break;
            }
            case -926938152: {
                if(tag.equals("layout/vicloth_empty_tips_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_empty_tips;
                }
                break;
            }
            case -594635087: {
                if(tag.equals("layout/activity_vicloth_show_0")) {
                    return com.calririx.vicloth2.R.layout.activity_vicloth_show;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.calririx.vicloth2.R.layout.activity_search;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.calririx.vicloth2.R.layout.activity_main;
                }
                break;
            }
            case 426930794: {
                if(tag.equals("layout/fragment_searach_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_searach;
                }
                break;
            }
            case 458772704: {
                if(tag.equals("layout/item_search_0")) {
                    return com.calririx.vicloth2.R.layout.item_search;
                }
                break;
            }
            case 555086200: {
                if(tag.equals("layout/search_history_layout_0")) {
                    return com.calririx.vicloth2.R.layout.search_history_layout;
                }
                break;
            }
            case 608731162: {
                if(tag.equals("layout/activity_sort_0")) {
                    return com.calririx.vicloth2.R.layout.activity_sort;
                }
                break;
            }
            case 709476881: {
                if(tag.equals("layout/fragment_vicloth_category_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_vicloth_category;
                }
                break;
            }
            case 1488120714: {
                if(tag.equals("layout/fragment_abstract_staggered_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_abstract_staggered;
                }
                break;
            }
            case 1560310860: {
                if(tag.equals("layout/activity_drag_image_0")) {
                    return com.calririx.vicloth2.R.layout.activity_drag_image;
                }
                break;
            }
            case 1711444758: {
                if(tag.equals("layout/item_vicloth_fresco_0")) {
                    return com.calririx.vicloth2.R.layout.item_vicloth_fresco;
                }
                break;
            }
            case 1989798715: {
                if(tag.equals("layout/vicloth_srearch_layout_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_srearch_layout;
                }
                break;
            }
            case 2018985741: {
                if(tag.equals("layout/activity_vicloth_0")) {
                    return com.calririx.vicloth2.R.layout.activity_vicloth;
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
