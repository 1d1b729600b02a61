package com.dormelor.sdk.library;

/**
 * One row of SkipDao's table: the video's id and name, the times before and after the skip
 * (AuthNextActivity shows the name and both times), and e, the stored int column.
 */
public class AuthRecord {
    public int videoId;
    public String videoName;
    public String beforeTime;
    public String afterTime;
    public int e;
}
