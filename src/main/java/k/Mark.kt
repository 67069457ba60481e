/*
 * Generic marker interface with no members, so it places no requirements on implementers.
 */
package k

interface Mark<T>
