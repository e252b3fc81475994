/*
 * Declares IntroController, a class with no members or behaviour.
 */
package control

class IntroController
