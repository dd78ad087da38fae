package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Carousel or grid pictures of the conference and find pages, in arr.
 */
public class PictureList extends BaseBean {

    private List<PictureBean> arr;

    public List<PictureBean> getArr() {
        return arr;
    }

    public void setArr(List<PictureBean> arr) {
        this.arr = arr;
    }

    /**
     * One picture: img is the image path (load it through PictrueUtils.getImageUrl), url the page
     * it opens and name that page's title.
     */
    public static class PictureBean {
        private String name;
        private String img;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
