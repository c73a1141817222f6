/*
 * Joins the Element and Node interfaces into one type without adding members.
 */
package util.asn1;

public interface Encodable extends Element, Node {
}
