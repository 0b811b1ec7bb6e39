package com.talvevik.git.jazba16;

/**
 * One of the student's registrations as ViewEvent reads it from getEvent. member holds the raw
 * JSON array of a group event's members, or "" for an individual event.
 */
public class ViewPOJO {

    private String g_id, event_name, event_type, g_leader, n_members, status, member;

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getG_leader() {
        return g_leader;
    }

    public void setG_leader(String g_leader) {
        this.g_leader = g_leader;
    }

    public String getN_members() {
        return n_members;
    }

    public void setN_members(String n_members) {
        this.n_members = n_members;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
