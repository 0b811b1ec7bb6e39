package com.talvevik.git.jazba16;

/**
 * Profile page opened from a developer screen, shown as Dpriya shows hers.
 */
public class Dnikhil extends Dpriya {
}
