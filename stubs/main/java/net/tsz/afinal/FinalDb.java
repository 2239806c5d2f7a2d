/*
 * Stand-in for afinal's FinalDb (the afinal library is not served): the app only declares a field
 * of this type.
 */
package net.tsz.afinal;

public class FinalDb {
}
