package com.lanvezo.xjconekey.JavaBean.SQL;

public class SearchBean {
    private Long id;
    private String keyWord; //搜索关键词，唯一
    private String time;

    public SearchBean(Long id, String keyWord, String time) {
        this.id = id;
        this.keyWord = keyWord;
        this.time = time;
    }

    public SearchBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
