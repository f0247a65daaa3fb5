/*
 * Result message holding a command code, an optional target and text fields. success starts true,
 * so a failure has to be set explicitly; msg and dotName stay null until set, and target does too
 * when the one-argument constructor is used.
 */
package com.telmevia.coloringbook.item;

public class DataResponseEvent {
    public boolean success = true;
    public String msg;
    public int cmd;
    public String target;
    public String dotName;

    public DataResponseEvent(int cmd) {
        setCmd(cmd);
    }

    public DataResponseEvent(int cmd, String target) {
        setCmd(cmd);
        setTarget(target);
    }

    public int getCmd() {
        return cmd;
    }

    public String getDotName() {
        return dotName;
    }

    public String getMsg() {
        return msg;
    }

    public String getTarget() {
        return target;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
