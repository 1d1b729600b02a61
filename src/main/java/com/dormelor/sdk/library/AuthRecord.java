package com.dormelor.sdk.library;

/**
 * One row of SkipDao's table: a is the record id, b the video name, c and d the times before and
 * after the skip (AuthNextActivity shows b, c and d), e the stored int column.
 */
public class AuthRecord {
    public int a;
    public String b;
    public String c;
    public String d;
    public int e;
}
