// Stand-in for the library's coroutine-context element of a job.
package xa

open class u_2 : ca.f_2
