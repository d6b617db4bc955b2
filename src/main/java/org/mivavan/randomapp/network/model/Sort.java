/*
 * Renaming a constant stops it matching the value the service sends.
 */
package org.mivavan.randomapp.network.model;

/**
 * How the numbers of one ticket set are shown; Gson reads the constant names from the service.
 */
public enum Sort {
    NONE,
    ASCENDING,
    DESCENDING
}
