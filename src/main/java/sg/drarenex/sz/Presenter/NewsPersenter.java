/*
 * Two requests: a news page by typeid and PageNum, and images by typeid only.
 */
package sg.drarenex.sz.Presenter;

public interface NewsPersenter {
	void getNews(String typeid, int PageNum);
	void getNews_Images(String typeid);
}
