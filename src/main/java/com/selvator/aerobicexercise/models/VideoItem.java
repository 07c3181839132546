/*
 * Holds one video's data as six string fields. Instances are drawn as cards by the adapter and
 * passed field by field to the player screen as intent extras. Their id is the key for the
 * favourites duplicate check.
 */
package com.selvator.aerobicexercise.models;

public class VideoItem {

    private String id;

    private String title;

    private String desc;

    private String thumb;

    private String channel;

    private String channelId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public VideoItem() {

    }

    /**
     * Arguments follow field order: id, title, desc, thumb, channel, channelId.
     */
    public VideoItem(String id, String title, String desc, String thumb, String channel, String channelId) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.thumb = thumb;
        this.channel = channel;
        this.channelId = channelId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
