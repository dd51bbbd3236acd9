/*
 * Carries one push message's title, url and content, with setters for building it; the id has no
 * accessor here. The public slideView field holds a view reference alongside the stored data.
 */
package sg.drarenex.sz.bean;

import sg.drarenex.sz.view.SlideView;

/** 推送消息, 存于 LiteOrm 数据库 "push" (id: 行号) */
public class PushBean {
    private long id;
    private String title;
    private String url;
    private String content;
    public SlideView slideView;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
