/*
 * Tracks open activities in one static stack shared across the process, so every instance returned
 * by create works on the same list. Activities are pushed with addActivity and taken out with
 * removeActivity. The finish methods remove activities from the stack and then call finish on
 * them, either the top one, every one of a class, every one not of a class, or all.
 */
package sg.drarenex.sz.main;

import android.app.Activity;

import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

/**
 * 界面栈管理
 */
public class IActivityManager {
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static IActivityManager instance;

    private IActivityManager() {
    }

    public static IActivityManager create() {
        if (instance == null) {
            instance = new IActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除已销毁的界面 (含其fragment重复加入的)
     */
    public void removeActivity(Activity activity) {
        // removeAll with a singleton drops every copy of the activity, whereas remove would drop
        // only the first.
        activityStack.removeAll(Collections.singleton(activity));
    }

    /**
     * 栈顶(最后加入)的界面
     */
    public Activity topActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束栈顶界面 (跳过已自行关闭的)
     */
    public void finishActivity() {
        // pop throws EmptyStackException on an empty stack. The loop skips activities that are
        // already finishing, but if every activity is finishing, the last one popped is finished
        // anyway.
        Activity activity = activityStack.pop();
        while (activity.isFinishing() && !activityStack.isEmpty()) {
            activity = activityStack.pop();
        }
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator keeps the loop valid while entries are taken out.
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishOthersActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 退出应用
     */
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // Activities are popped and finished from the top down until the stack is empty.
            activityStack.pop().finish();
        }
    }
}
