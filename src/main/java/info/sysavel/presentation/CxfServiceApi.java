/*
 * Declares an empty interface that has no methods or constants.
 */
package info.sysavel.presentation;

public interface CxfServiceApi {
}
