/*
 * Gson-bound holder for the chat robot's settings. Each field is filled from the JSON key named in
 * its SerializedName annotation, and setters allow building one by hand.
 */
package com.zaldarix.model;

import org.support.gson.annotations.SerializedName;

public class AIRobot {

    private static final String WELCOME_MSG = "welcome_msg";
    private static final String ROBOT_ENABLE = "robot_enable";
    private static final String CHATTING = "chatting";
    private static final String ROBOT_PHOTO = "robot_photo";
    private static final String ROBOT_NAME = "robot_name";
    private static final String STATUS = "status";

    @SerializedName(WELCOME_MSG)
    private String welcome_msg;
    @SerializedName(STATUS)
    private String status;
    /**
     * Key robot_photo maps to photo and robot_name to name, so renaming a field leaves the JSON
     * binding intact.
     */
    @SerializedName(ROBOT_PHOTO)
    private String photo;
    /**
     * When chatting or robot_enable is absent from the JSON, these booleans keep their default
     * false.
     */
    @SerializedName(CHATTING)
    private boolean chatting;
    @SerializedName(ROBOT_NAME)
    private String name;
    @SerializedName(ROBOT_ENABLE)
    private boolean robotEnable;

    public String getWelcome_msg() {
        return welcome_msg;
    }

    public void setWelcome_msg(String welcome_msg) {
        this.welcome_msg = welcome_msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isChatting() {
        return chatting;
    }

    public void setChatting(boolean chatting) {
        this.chatting = chatting;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRobotEnable() {
        return robotEnable;
    }

    public void setRobotEnable(boolean robotEnable) {
        this.robotEnable = robotEnable;
    }

    @Override
    public String toString() {
        // Leaves out the welcome message and runs the fields together. Photo "a.png", chatting
        // true, name "Bot", enabled false and status "1" give
        // "robot_photo=/a.png/chatting=truerobot_name=Botrobot_enable=falsestatus=1".
        return "robot_photo=/" + photo + "/chatting=" + chatting +
                "robot_name=" + name + "robot_enable=" + robotEnable + "status=" + status;
    }
}
