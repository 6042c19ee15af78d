/*
 * Maps layout resource ids and layout tag strings to per-layout binding objects, and maps small
 * integer ids to property-name strings. getLayoutId turns a tag such as "layout/item_dress_0" into
 * an R.layout id, or 0 when the tag is unknown. getDataBinder turns such an id plus an inflated
 * root view into the matching generated binding by calling that binding class's static bind
 * method, or returns null. convertBrIdToString reads a fixed name table kept in a nested class.
 * The class holds no instance state, so the methods can be called in any order and on any
 * instance.
 */
package android.databinding;

/**
 * Package-private, so only code in android.databinding can create or call it. All lookups are
 * fixed switch tables or a fixed array. Supporting a new layout means adding a case to
 * getDataBinder and a tag case to getLayoutId, because each method only knows the layouts written
 * into it.
 */
class DataBinderMapper {
    /**
     * A static final int with a constant initializer is a compile-time constant, so any code that
     * reads it gets the literal 19 inlined at compile time rather than reading this field at run
     * time.
     */
    final static int TARGET_MIN_SDK = 19;
    /**
     * The constructor sets nothing, so every instance behaves the same as every other.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding class from layoutId alone and passes the root view and the component
     * straight to that class's static bind(view, bindingComponent). This method neither checks
     * that the view was actually inflated from that layout nor inspects it. Example: passing
     * R.layout.activity_login selects ActivityLoginBinding.bind with the same view and component.
     * The return type is the common base ViewDataBinding, so a caller that needs the concrete
     * binding must cast to the class matching the id it passed.
     */
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Java requires every case label to be a constant expression with no duplicates, so each
        // R.layout field named here must be a static final int constant and no two of them may
        // share a value, or this switch will not compile. Each case returns directly, so no case
        // falls through to the next.
        switch(layoutId) {
                // These cases cover the activity_ layouts. Each case is a one-line delegation, so
                // the order of cases has no effect on the result; they are kept sorted by layout
                // name.
                case com.calririx.vicloth2.R.layout.activity_body_camera:
                    return com.calririx.vicloth2.databinding.ActivityBodyCameraBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_brand:
                    return com.calririx.vicloth2.databinding.ActivityBrandBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_camera_guide:
                    return com.calririx.vicloth2.databinding.ActivityCameraGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_create_role_guide:
                    return com.calririx.vicloth2.databinding.ActivityCreateRoleGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_detect_guide:
                    return com.calririx.vicloth2.databinding.ActivityDetectGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_drag_image:
                    return com.calririx.vicloth2.databinding.ActivityDragImageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_dress:
                    return com.calririx.vicloth2.databinding.ActivityDressBinding.bind(view, bindingComponent);
                // activity_dress2 is a separate resource from activity_dress above it, with its
                // own binding class ActivityDress2Binding. Mixing up the two ids would bind a view
                // with the other layout's binding class.
                case com.calririx.vicloth2.R.layout.activity_dress2:
                    return com.calririx.vicloth2.databinding.ActivityDress2Binding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_launch:
                    return com.calririx.vicloth2.databinding.ActivityLaunchBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_login:
                    return com.calririx.vicloth2.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_main:
                    return com.calririx.vicloth2.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_printer:
                    return com.calririx.vicloth2.databinding.ActivityPrinterBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_qrcode:
                    return com.calririx.vicloth2.databinding.ActivityQrcodeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_register:
                    return com.calririx.vicloth2.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_render:
                    return com.calririx.vicloth2.databinding.ActivityRenderBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_search:
                    return com.calririx.vicloth2.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_shop_home:
                    return com.calririx.vicloth2.databinding.ActivityShopHomeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_sort:
                    return com.calririx.vicloth2.databinding.ActivitySortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_unity:
                    return com.calririx.vicloth2.databinding.ActivityUnityBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_unity_style:
                    return com.calririx.vicloth2.databinding.ActivityUnityStyleBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_vicloth:
                    return com.calririx.vicloth2.databinding.ActivityViclothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.activity_vicloth_show:
                    return com.calririx.vicloth2.databinding.ActivityViclothShowBinding.bind(view, bindingComponent);
                // The body_data_ cases and dress_size sit between the activity and fragment groups
                // only because of alphabetical order. They follow the same pattern of one id to
                // one bind call.
                case com.calririx.vicloth2.R.layout.body_data_item:
                    return com.calririx.vicloth2.databinding.BodyDataItemBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.body_data_layout:
                    return com.calririx.vicloth2.databinding.BodyDataLayoutBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.dress_size:
                    return com.calririx.vicloth2.databinding.DressSizeBinding.bind(view, bindingComponent);
                // These cases cover the fragment_ layouts. Names such as fragment_searach and
                // fragment_unity3d_dress are used exactly as spelled, because the binding class
                // name is built from the layout name (for example, FragmentSearachBinding).
                // Renaming the layout file therefore changes both the R constant and the class
                // referenced here.
                case com.calririx.vicloth2.R.layout.fragment_abstract_staggered:
                    return com.calririx.vicloth2.databinding.FragmentAbstractStaggeredBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_back_ground_guide:
                    return com.calririx.vicloth2.databinding.FragmentBackGroundGuideBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_back_ground_guide2:
                    return com.calririx.vicloth2.databinding.FragmentBackGroundGuide2Binding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_my_body:
                    return com.calririx.vicloth2.databinding.FragmentMyBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_my_collected:
                    return com.calririx.vicloth2.databinding.FragmentMyCollectedBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_my_info:
                    return com.calririx.vicloth2.databinding.FragmentMyInfoBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_parameter:
                    return com.calririx.vicloth2.databinding.FragmentParameterBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_pumpkin:
                    return com.calririx.vicloth2.databinding.FragmentPumpkinBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_recommend:
                    return com.calririx.vicloth2.databinding.FragmentRecommendBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_searach:
                    return com.calririx.vicloth2.databinding.FragmentSearachBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_setting:
                    return com.calririx.vicloth2.databinding.FragmentSettingBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_shop_home:
                    return com.calririx.vicloth2.databinding.FragmentShopHomeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_sort:
                    return com.calririx.vicloth2.databinding.FragmentSortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_sort_page:
                    return com.calririx.vicloth2.databinding.FragmentSortPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_start_face:
                    return com.calririx.vicloth2.databinding.FragmentStartFaceBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity3d_dress:
                    return com.calririx.vicloth2.databinding.FragmentUnity3dDressBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_body:
                    return com.calririx.vicloth2.databinding.FragmentUnityBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_brand:
                    return com.calririx.vicloth2.databinding.FragmentUnityBrandBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_brand_page:
                    return com.calririx.vicloth2.databinding.FragmentUnityBrandPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_goods_brand_page:
                    return com.calririx.vicloth2.databinding.FragmentUnityGoodsBrandPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_goods_page:
                    return com.calririx.vicloth2.databinding.FragmentUnityGoodsPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_goods_sort_page:
                    return com.calririx.vicloth2.databinding.FragmentUnityGoodsSortPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_home:
                    return com.calririx.vicloth2.databinding.FragmentUnityHomeBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_sort_page:
                    return com.calririx.vicloth2.databinding.FragmentUnitySortPageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_style:
                    return com.calririx.vicloth2.databinding.FragmentUnityStyleBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_unity_style_page:
                    return com.calririx.vicloth2.databinding.FragmentUnityStylePageBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.fragment_vicloth_category:
                    return com.calririx.vicloth2.databinding.FragmentViclothCategoryBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.height_and_weight_layout:
                    return com.calririx.vicloth2.databinding.HeightAndWeightLayoutBinding.bind(view, bindingComponent);
                // These cases cover the item_ layouts, the largest group. Each case still returns
                // a fresh result from the class's bind call and shares nothing with other cases.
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
                case com.calririx.vicloth2.R.layout.item_gender_sort:
                    return com.calririx.vicloth2.databinding.ItemGenderSortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_hot_body:
                    return com.calririx.vicloth2.databinding.ItemHotBodyBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_hot_body_gallery:
                    return com.calririx.vicloth2.databinding.ItemHotBodyGalleryBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_hot_head:
                    return com.calririx.vicloth2.databinding.ItemHotHeadBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_price:
                    return com.calririx.vicloth2.databinding.ItemPriceBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_recommend:
                    return com.calririx.vicloth2.databinding.ItemRecommendBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_search:
                    return com.calririx.vicloth2.databinding.ItemSearchBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_shop_cloth:
                    return com.calririx.vicloth2.databinding.ItemShopClothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_size_view:
                    return com.calririx.vicloth2.databinding.ItemSizeViewBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_start_face:
                    return com.calririx.vicloth2.databinding.ItemStartFaceBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_taoke_detail:
                    return com.calririx.vicloth2.databinding.ItemTaokeDetailBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_today:
                    return com.calririx.vicloth2.databinding.ItemTodayBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_banner:
                    return com.calririx.vicloth2.databinding.ItemUnityBannerBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_brand_page_head:
                    return com.calririx.vicloth2.databinding.ItemUnityBrandPageHeadBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_goods_brand:
                    return com.calririx.vicloth2.databinding.ItemUnityGoodsBrandBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_horizontal:
                    return com.calririx.vicloth2.databinding.ItemUnityHorizontalBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_hot_brand:
                    return com.calririx.vicloth2.databinding.ItemUnityHotBrandBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_mix_cloth:
                    return com.calririx.vicloth2.databinding.ItemUnityMixClothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_new_brand:
                    return com.calririx.vicloth2.databinding.ItemUnityNewBrandBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_new_brand_cloth:
                    return com.calririx.vicloth2.databinding.ItemUnityNewBrandClothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_second_level_sort:
                    return com.calririx.vicloth2.databinding.ItemUnitySecondLevelSortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_sort:
                    return com.calririx.vicloth2.databinding.ItemUnitySortBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_sort_cloth:
                    return com.calririx.vicloth2.databinding.ItemUnitySortClothBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_unity_style:
                    return com.calririx.vicloth2.databinding.ItemUnityStyleBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.item_vicloth_fresco:
                    return com.calririx.vicloth2.databinding.ItemViclothFrescoBinding.bind(view, bindingComponent);
                // The last three cases finish the alphabetical list. vicloth_srearch_layout keeps
                // its spelling, and it maps to ViclothSrearchLayoutBinding.
                case com.calririx.vicloth2.R.layout.search_history_layout:
                    return com.calririx.vicloth2.databinding.SearchHistoryLayoutBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.vicloth_empty_tips:
                    return com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding.bind(view, bindingComponent);
                case com.calririx.vicloth2.R.layout.vicloth_srearch_layout:
                    return com.calririx.vicloth2.databinding.ViclothSrearchLayoutBinding.bind(view, bindingComponent);
        }
        // This is reached only when layoutId matches none of the 86 cases above, for example 0 as
        // returned by getLayoutId for an unknown tag. Callers receive null instead of an
        // exception, so they must check for it before using the binding.
        return null;
    }
    /**
     * This overload, which takes an array of root views, returns null for every layoutId and every
     * array, including null or empty ones. None of the layouts in this class is bound through it,
     * so any caller reaching it must handle the null result.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] view, int layoutId) {
        return null;
    }
    /**
     * Resolves a layout tag string to its R.layout id. The tag must match one of the strings below
     * exactly, including the "layout/" prefix and the "_0" suffix that every tag here carries. Any
     * other string, including null, yields 0. The lookup uses a two-step check: first a switch on
     * the tag's hashCode, then equals inside the matching case. This avoids comparing the tag
     * against all 86 strings in turn.
     */
    int getLayoutId(String tag) {
        // Calling hashCode on a null tag would throw a NullPointerException, so null is turned
        // into the same 0 that an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // String.hashCode depends only on the characters, so equal tags always produce the same
        // int. Each case label below is paired with the one tag string tested inside it.
        final int code = tag.hashCode();
        // The case labels are ordered from most negative to most positive. Switch matching is by
        // value, so this order has no effect on the result. A new entry can go anywhere, as long
        // as its label does not duplicate an existing one; Java rejects duplicate labels at
        // compile time.
        switch(code) {
            // For example, "layout/item_dress_0" lands in the case labeled -2115146303. The equals
            // check succeeds, and the method returns R.layout.item_dress.
            case -2115146303: {
                // Different strings can share a hash code, so the label alone does not prove the
                // tag is this one. The equals check rejects a colliding string such as
                // "layout/item_dress_1" should it ever land here.
                if(tag.equals("layout/item_dress_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress;
                }
                // When equals fails, break leaves the switch without trying any other case. The
                // method then ends at the final return 0, so a collision never returns another
                // layout's id.
                break;
            }
            case -2103080527: {
                if(tag.equals("layout/fragment_back_ground_guide2_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_back_ground_guide2;
                }
                break;
            }
            case -2029550327: {
                if(tag.equals("layout/item_shop_cloth_0")) {
                    return com.calririx.vicloth2.R.layout.item_shop_cloth;
                }
                break;
            }
            case -1781993352: {
                if(tag.equals("layout/body_data_layout_0")) {
                    return com.calririx.vicloth2.R.layout.body_data_layout;
                }
                break;
            }
            case -1772753775: {
                if(tag.equals("layout/fragment_my_collected_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_my_collected;
                }
                break;
            }
            case -1603997050: {
                if(tag.equals("layout/item_recommend_0")) {
                    return com.calririx.vicloth2.R.layout.item_recommend;
                }
                break;
            }
            case -1553109711: {
                if(tag.equals("layout/item_unity_style_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_style;
                }
                break;
            }
            // activity_dress2 and activity_dress (further down) have different tag strings, so
            // they sit under different labels. Each returns its own resource id.
            case -1502214825: {
                if(tag.equals("layout/activity_dress2_0")) {
                    return com.calririx.vicloth2.R.layout.activity_dress2;
                }
                break;
            }
            case -1455608069: {
                if(tag.equals("layout/item_unity_sort_cloth_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_sort_cloth;
                }
                break;
            }
            case -1406331147: {
                if(tag.equals("layout/fragment_unity_goods_brand_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_goods_brand_page;
                }
                break;
            }
            case -1353483003: {
                if(tag.equals("layout/fragment_unity3d_dress_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity3d_dress;
                }
                break;
            }
            case -1281865902: {
                if(tag.equals("layout/activity_render_0")) {
                    return com.calririx.vicloth2.R.layout.activity_render;
                }
                break;
            }
            case -1185074996: {
                if(tag.equals("layout/item_hot_body_0")) {
                    return com.calririx.vicloth2.R.layout.item_hot_body;
                }
                break;
            }
            case -1174732828: {
                if(tag.equals("layout/fragment_unity_goods_sort_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_goods_sort_page;
                }
                break;
            }
            case -1087250466: {
                if(tag.equals("layout/activity_camera_guide_0")) {
                    return com.calririx.vicloth2.R.layout.activity_camera_guide;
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
            case -1013720274: {
                if(tag.equals("layout/fragment_unity_style_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_style;
                }
                break;
            }
            case -926938152: {
                if(tag.equals("layout/vicloth_empty_tips_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_empty_tips;
                }
                break;
            }
            case -887330741: {
                if(tag.equals("layout/item_today_0")) {
                    return com.calririx.vicloth2.R.layout.item_today;
                }
                break;
            }
            case -866077445: {
                if(tag.equals("layout/activity_unity_0")) {
                    return com.calririx.vicloth2.R.layout.activity_unity;
                }
                break;
            }
            case -800909895: {
                if(tag.equals("layout/fragment_sort_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_sort;
                }
                break;
            }
            case -786116733: {
                if(tag.equals("layout/item_unity_new_brand_cloth_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_new_brand_cloth;
                }
                break;
            }
            case -594635087: {
                if(tag.equals("layout/activity_vicloth_show_0")) {
                    return com.calririx.vicloth2.R.layout.activity_vicloth_show;
                }
                break;
            }
            case -460520018: {
                if(tag.equals("layout/item_unity_banner_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_banner;
                }
                break;
            }
            case -442527307: {
                if(tag.equals("layout/fragment_start_face_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_start_face;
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
            case -296793640: {
                if(tag.equals("layout/item_unity_brand_page_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_brand_page_head;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.calririx.vicloth2.R.layout.activity_login;
                }
                break;
            }
            case -217652250: {
                if(tag.equals("layout/item_gender_sort_0")) {
                    return com.calririx.vicloth2.R.layout.item_gender_sort;
                }
                break;
            }
            case -206387293: {
                if(tag.equals("layout/fragment_back_ground_guide_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_back_ground_guide;
                }
                break;
            }
            case -182832302: {
                if(tag.equals("layout/item_start_face_0")) {
                    return com.calririx.vicloth2.R.layout.item_start_face;
                }
                break;
            }
            case -153527742: {
                if(tag.equals("layout/fragment_unity_style_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_style_page;
                }
                break;
            }
            case -51832749: {
                if(tag.equals("layout/item_price_0")) {
                    return com.calririx.vicloth2.R.layout.item_price;
                }
                break;
            }
            case -22847293: {
                if(tag.equals("layout/item_dress_recommend_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress_recommend_head;
                }
                break;
            }
            // This is the first non-negative label. Cases from here on cover hash codes 0 and
            // above, continuing the ascending order.
            case 8014071: {
                if(tag.equals("layout/item_unity_mix_cloth_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_mix_cloth;
                }
                break;
            }
            case 75730536: {
                if(tag.equals("layout/item_unity_new_brand_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_new_brand;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.calririx.vicloth2.R.layout.activity_search;
                }
                break;
            }
            case 174604759: {
                if(tag.equals("layout/fragment_setting_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_setting;
                }
                break;
            }
            case 371792018: {
                if(tag.equals("layout/item_dress_detail_body_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress_detail_body;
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
            case 534222160: {
                if(tag.equals("layout/item_dress_detail_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_dress_detail_head;
                }
                break;
            }
            case 552703053: {
                if(tag.equals("layout/fragment_unity_sort_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_sort_page;
                }
                break;
            }
            case 555086200: {
                if(tag.equals("layout/search_history_layout_0")) {
                    return com.calririx.vicloth2.R.layout.search_history_layout;
                }
                break;
            }
            case 587058887: {
                if(tag.equals("layout/height_and_weight_layout_0")) {
                    return com.calririx.vicloth2.R.layout.height_and_weight_layout;
                }
                break;
            }
            case 604573612: {
                if(tag.equals("layout/fragment_unity_brand_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_brand_page;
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
            case 861711613: {
                if(tag.equals("layout/fragment_unity_goods_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_goods_page;
                }
                break;
            }
            case 904560222: {
                if(tag.equals("layout/item_unity_goods_brand_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_goods_brand;
                }
                break;
            }
            case 958092956: {
                if(tag.equals("layout/fragment_my_body_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_my_body;
                }
                break;
            }
            case 997492324: {
                if(tag.equals("layout/item_unity_second_level_sort_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_second_level_sort;
                }
                break;
            }
            case 999222148: {
                if(tag.equals("layout/fragment_unity_brand_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_brand;
                }
                break;
            }
            case 1022365390: {
                if(tag.equals("layout/activity_shop_home_0")) {
                    return com.calririx.vicloth2.R.layout.activity_shop_home;
                }
                break;
            }
            case 1102964060: {
                if(tag.equals("layout/activity_detect_guide_0")) {
                    return com.calririx.vicloth2.R.layout.activity_detect_guide;
                }
                break;
            }
            case 1137940807: {
                if(tag.equals("layout/fragment_unity_body_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_body;
                }
                break;
            }
            case 1157623464: {
                if(tag.equals("layout/fragment_my_info_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_my_info;
                }
                break;
            }
            case 1247640929: {
                if(tag.equals("layout/body_data_item_0")) {
                    return com.calririx.vicloth2.R.layout.body_data_item;
                }
                break;
            }
            case 1307364127: {
                if(tag.equals("layout/item_hot_body_gallery_0")) {
                    return com.calririx.vicloth2.R.layout.item_hot_body_gallery;
                }
                break;
            }
            case 1309964612: {
                if(tag.equals("layout/fragment_unity_home_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_unity_home;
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
            case 1429765141: {
                if(tag.equals("layout/item_unity_hot_brand_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_hot_brand;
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
            case 1696415464: {
                if(tag.equals("layout/activity_body_camera_0")) {
                    return com.calririx.vicloth2.R.layout.activity_body_camera;
                }
                break;
            }
            case 1708129943: {
                if(tag.equals("layout/fragment_sort_page_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_sort_page;
                }
                break;
            }
            case 1711444758: {
                if(tag.equals("layout/item_vicloth_fresco_0")) {
                    return com.calririx.vicloth2.R.layout.item_vicloth_fresco;
                }
                break;
            }
            case 1749309296: {
                if(tag.equals("layout/fragment_parameter_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_parameter;
                }
                break;
            }
            case 1758802349: {
                if(tag.equals("layout/activity_unity_style_0")) {
                    return com.calririx.vicloth2.R.layout.activity_unity_style;
                }
                break;
            }
            case 1759274022: {
                if(tag.equals("layout/item_unity_horizontal_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_horizontal;
                }
                break;
            }
            case 1851308995: {
                if(tag.equals("layout/fragment_recommend_0")) {
                    return com.calririx.vicloth2.R.layout.fragment_recommend;
                }
                break;
            }
            case 1867353196: {
                if(tag.equals("layout/item_taoke_detail_0")) {
                    return com.calririx.vicloth2.R.layout.item_taoke_detail;
                }
                break;
            }
            case 1884743648: {
                if(tag.equals("layout/item_unity_sort_0")) {
                    return com.calririx.vicloth2.R.layout.item_unity_sort;
                }
                break;
            }
            case 1958907949: {
                if(tag.equals("layout/item_size_view_0")) {
                    return com.calririx.vicloth2.R.layout.item_size_view;
                }
                break;
            }
            case 1989798715: {
                if(tag.equals("layout/vicloth_srearch_layout_0")) {
                    return com.calririx.vicloth2.R.layout.vicloth_srearch_layout;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.calririx.vicloth2.R.layout.activity_register;
                }
                break;
            }
            case 2018985741: {
                if(tag.equals("layout/activity_vicloth_0")) {
                    return com.calririx.vicloth2.R.layout.activity_vicloth;
                }
                break;
            }
            case 2097245008: {
                if(tag.equals("layout/item_brand_head_0")) {
                    return com.calririx.vicloth2.R.layout.item_brand_head;
                }
                break;
            }
            // This is the highest label. A tag whose hash code matches no label skips the whole
            // switch and reaches return 0 directly.
            case 2100696623: {
                if(tag.equals("layout/activity_launch_0")) {
                    return com.calririx.vicloth2.R.layout.activity_launch;
                }
                break;
            }
        }
        // 0 is the shared result for both kinds of miss: no matching hash code, and a matching
        // hash code with a different string. If it is passed on to getDataBinder, that method
        // returns null unless some listed layout constant happens to equal 0.
        return 0;
    }
    /**
     * Translates an integer id into a name by using it as an index into InnerBrLookup.sKeys. Ids 0
     * through 16 are valid for the 17 names listed. Example: 2 yields "click" and 16 yields
     * "user".
     */
    String convertBrIdToString(int localId) {
        // The check covers both ends of the range. A negative id or one equal to or greater than
        // the array length, such as -1 or 17, never reaches the array access, so no
        // ArrayIndexOutOfBoundsException can occur.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        // Out-of-range ids produce null rather than an exception, so callers must treat null as
        // "no name for this id".
        return null;
    }
    /**
     * A nested static class keeps the name table apart from DataBinderMapper's own members. The
     * JVM initializes a nested class only on first use, so the array is built the first time
     * convertBrIdToString reads sKeys, not when DataBinderMapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the id that convertBrIdToString accepts, so inserting or
         * removing a name shifts every later id. For example, removing "back" would make 1 yield
         * "click". "_all" sits at index 0, and the rest follow in sorted order. "hander" and
         * "handler" are separate entries at indices 5 and 6.
         */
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
