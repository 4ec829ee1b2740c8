// Stand-in for the paging library's paging-source factory: a page loader and the first key.
package q7

class y0_2(@JvmField val source: suspend (Int, Int) -> List<*>, @JvmField val initialKey: Int?, mask: Int)
