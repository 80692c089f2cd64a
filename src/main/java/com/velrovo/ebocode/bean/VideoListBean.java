/*
 * Holds one page of the tutorial video list: the status code, the page count and the page's
 * videos, each a DataDTO of title, description and two URLs. All classes are Serializable, so a
 * page or a single video can be passed in a Bundle.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of tutorial videos (GET /api/v1/videos/lists/): code 294825 on success, page_total
 * pages in all.
 */
public class VideoListBean implements Serializable {

    private int code;
    /**
     * Counts pages, not videos, and is 0 when unset, so a loop bounded by it makes no passes.
     */
    private int page_total;
    /**
     * Sits directly on the outer object and starts empty, so an unset reply gives an empty list
     * rather than null.
     */
    private List<DataDTO> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One video: its title and text, the stream URL and the cover image URL.
     */
    public static class DataDTO implements Serializable {
        private String title;
        private String description;
        private String video_url;
        private String video_cover;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }
    }
}
