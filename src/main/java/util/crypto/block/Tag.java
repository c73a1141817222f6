/*
 * Marker interface with no methods; ByteArrayCopy implements it.
 */
package util.crypto.block;

interface Tag {}
