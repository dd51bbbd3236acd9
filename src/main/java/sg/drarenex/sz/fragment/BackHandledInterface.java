/*
 * Declares a single callback that receives an IBaseFragment to record as the selected fragment.
 */
package sg.drarenex.sz.fragment;

public interface  BackHandledInterface{
	 public abstract void setSelectedFragment(IBaseFragment selectedFragment);
}
