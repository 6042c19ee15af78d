package android.databinding;

/**
 * 所有绑定适配器都是静态方法，组件不需要成员
 */
public interface DataBindingComponent {
}
