package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.calririx.vicloth2.R.layout.vicloth_empty_tips:
                    return com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_brand:
                    return com.calririx.vicloth2.databinding.ActivityBrandBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_dress:
                    return com.calririx.vicloth2.databinding.ActivityDressBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_dress2:
                    return com.calririx.vicloth2.databinding.ActivityDress2Binding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_printer:
                    return com.calririx.vicloth2.databinding.ActivityPrinterBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_qrcode:
                    return com.calririx.vicloth2.databinding.ActivityQrcodeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_shop_home:
                    return com.calririx.vicloth2.databinding.ActivityShopHomeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.dress_size:
                    return com.calririx.vicloth2.databinding.DressSizeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_shop_home:
                    return com.calririx.vicloth2.databinding.FragmentShopHomeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_sort:
                    return com.calririx.vicloth2.databinding.FragmentSortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_sort_page:
                    return com.calririx.vicloth2.databinding.FragmentSortPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_brand_head:
                    return com.calririx.vicloth2.databinding.ItemBrandHeadBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_dress:
                    return com.calririx.vicloth2.databinding.ItemDressBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_dress_detail_body:
                    return com.calririx.vicloth2.databinding.ItemDressDetailBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_dress_detail_head:
                    return com.calririx.vicloth2.databinding.ItemDressDetailHeadBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_dress_recommend_head:
                    return com.calririx.vicloth2.databinding.ItemDressRecommendHeadBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_hot_body:
                    return com.calririx.vicloth2.databinding.ItemHotBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_hot_body_gallery:
                    return com.calririx.vicloth2.databinding.ItemHotBodyGalleryBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_hot_head:
                    return com.calririx.vicloth2.databinding.ItemHotHeadBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_shop_cloth:
                    return com.calririx.vicloth2.databinding.ItemShopClothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_size_view:
                    return com.calririx.vicloth2.databinding.ItemSizeViewBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_taoke_detail:
                    return com.calririx.vicloth2.databinding.ItemTaokeDetailBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_today:
                    return com.calririx.vicloth2.databinding.ItemTodayBinding.bind(view, bindingComponent);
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
            case -926938152: {
                if(tag.equals("layout/vicloth_empty_tips_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_empty_tips;
                }
                break;
            }
            case -2115146303: {
                if(tag.equals("layout/item_dress_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress;
                }
                break;
            }
            case -2029550327: {
                if(tag.equals("layout/item_shop_cloth_0")) {
                    return com.calririx.vicloth2.R.layout.item_shop_cloth;
                }
                break;
            }
            case -1502214825: {
                if(tag.equals("layout/activity_dress2_0")) {
                    return com.calririx.vicloth2.R.layout.activity_dress2;
                }
                break;
            }
            case -1185074996: {
                if(tag.equals("layout/item_hot_body_0")) {
                    return com.calririx.vicloth2.R.layout.item_hot_body;
                }
                break;
            }
            case -1035013825: {
                if(tag.equals("layout/dress_size_0")) {
                    return com.calririx.vicloth2.R.layout.dress_size;
                }
                break;
            }
            case -1022644854: {
                if(tag.equals("layout/item_hot_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_hot_head;
                }
                break;
            }
            case -887330741: {
                if(tag.equals("layout/item_today_0")) {
                    return com.calririx.vicloth2.R.layout.item_today;
                }
                break;
            }
            case -800909895: {
                if(tag.equals("layout/fragment_sort_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_sort;
                }
                break;
            }
            case -441848691: {
                if(tag.equals("layout/activity_brand_0")) {
                    return com.calririx.vicloth2.R.layout.activity_brand;
                }
                break;
            }
            case -424272096: {
                if(tag.equals("layout/activity_printer_0")) {
                    return com.calririx.vicloth2.R.layout.activity_printer;
                }
                break;
            }
            case -381867190: {
                if(tag.equals("layout/activity_qrcode_0")) {
                    return com.calririx.vicloth2.R.layout.activity_qrcode;
                }
                break;
            }
            case -22847293: {
                if(tag.equals("layout/item_dress_recommend_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress_recommend_head;
                }
                break;
            }
            case 371792018: {
                if(tag.equals("layout/item_dress_detail_body_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress_detail_body;
                }
                break;
            }
            case 534222160: {
                if(tag.equals("layout/item_dress_detail_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress_detail_head;
                }
                break;
            }
            case 1022365390: {
                if(tag.equals("layout/activity_shop_home_0")) {
                    return com.calririx.vicloth2.R.layout.activity_shop_home;
                }
                break;
            }
            case 1307364127: {
                if(tag.equals("layout/item_hot_body_gallery_0")) {
                    return com.calririx.vicloth2.R.layout.item_hot_body_gallery;
                }
                break;
            }
            case 1318921359: {
                if(tag.equals("layout/fragment_shop_home_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_shop_home;
                }
                break;
            }
            case 1337016125: {
                if(tag.equals("layout/activity_dress_0")) {
                    return com.calririx.vicloth2.R.layout.activity_dress;
                }
                break;
            }
            case 1708129943: {
                if(tag.equals("layout/fragment_sort_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_sort_page;
                }
                break;
            }
            case 1867353196: {
                if(tag.equals("layout/item_taoke_detail_0")) {
                    return com.calririx.vicloth2.R.layout.item_taoke_detail;
                }
                break;
            }
            case 1958907949: {
                if(tag.equals("layout/item_size_view_0")) {
                    return com.calririx.vicloth2.R.layout.item_size_view;
                }
                break;
            }
            case 2097245008: {
                if(tag.equals("layout/item_brand_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_brand_head;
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
