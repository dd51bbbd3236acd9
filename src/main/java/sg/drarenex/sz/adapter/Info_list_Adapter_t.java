/*
 * Behaves exactly like Info_list_Adapter and adds nothing beyond its own type.
 */
package sg.drarenex.sz.adapter;

/**
 * 个人中心的第二组列表行 (意见反馈, 关于我们)
 */
public class Info_list_Adapter_t extends Info_list_Adapter {
    public Info_list_Adapter_t(String[] texts, int[] imgs) {
        super(texts, imgs);
    }
}
