/*
 * Declares two package-visible int constants, 1 and 2, and nothing else.
 */
package com.Ixbenex.Bangla;

public class ModelVersion_st {
    static final int LINEAR_BACKOFF_INTERPOLATION= 2;
    static final int LOOKUP= 1;
}
