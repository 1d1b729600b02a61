package com.dormelor.sdk.library;

/**
 * One row of SkipDao's table: the video's id and name, the times before and after the skip
 * (AuthNextActivity shows the name and both times), and e, the time of the write in milliseconds.
 */
public class AuthRecord {
    public int videoId;
    public String videoName;
    public String beforeTime;
    public String afterTime;
    public long e;
}
