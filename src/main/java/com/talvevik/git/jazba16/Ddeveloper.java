package com.talvevik.git.jazba16;

/**
 * Declares an empty class with no fields or methods.
 */
public class Ddeveloper {
}
