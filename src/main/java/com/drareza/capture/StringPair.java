/*
 * Mutable holder for two strings, set at construction and reassignable through its public fields.
 */
package com.drareza.capture;

class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
