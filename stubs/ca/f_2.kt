// Stand-in for the library's coroutine-context element.
package ca

interface f_2
