/*
 * Task record with status, day, update time and several int counters. It has no constructor, so
 * the fields are assigned directly. toString prints all ten fields and quotes the string ones.
 */
package com.welreto.app.entity;

public class TaskBean {

    public int mid;
    public String task_type;
    public int task_status;
    public String task_day;
    public String update_at;
    /**
     * Five int fields share one declaration and all default to 0.
     */
    public int num, cnum, lnum, task_action, title_num;

    @Override
    public String toString() {
        return "TaskBean{" +
                "mid=" + mid +
                ", task_type='" + task_type + '\'' +
                ", task_status=" + task_status +
                ", task_day='" + task_day + '\'' +
                ", update_at='" + update_at + '\'' +
                ", num=" + num +
                ", cnum=" + cnum +
                ", lnum=" + lnum +
                ", task_action=" + task_action +
                ", title_num=" + title_num +
                '}';
    }

}
