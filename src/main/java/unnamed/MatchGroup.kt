package unnamed

/**
 * 一个匹配结果正则分组
 * @property value String
 * @property range IndexRange
 */
data class MatchGroup(
    val value: String,
    val range: IndexRange
)
