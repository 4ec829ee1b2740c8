// Stand-in for the paging library's PagingConfig.
package q7

class a1_2(@JvmField val pageSize: Int, mask: Int, @JvmField val enablePlaceholders: Boolean)
