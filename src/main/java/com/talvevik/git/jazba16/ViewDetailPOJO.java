package com.talvevik.git.jazba16;

/**
 * One member row of ViewDetailActivity: the member's id and status ("0" pending, else confirmed).
 */
public class ViewDetailPOJO {

    private String m_id, status;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
