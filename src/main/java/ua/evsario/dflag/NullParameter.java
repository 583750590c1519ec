/*
 * Declares an empty public class that has no fields or methods.
 */
package ua.evsario.dflag;

public class NullParameter
{

}
