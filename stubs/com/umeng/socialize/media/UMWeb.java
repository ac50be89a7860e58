// Stands in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
package com.umeng.socialize.media;

/**
 * A web page to share: its link, title and description.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    /** Sets the title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Sets the thumbnail; only text is handed on, so it is not kept. */
    public void setThumb(UMImage thumb) {
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
