/*
 * Abstract base for result entities; adds nothing beyond BaseEntity.
 */
package com.lorradex.base;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.db.BaseEntity;

@KeepMetadata({0, 1, 1166, 23})
public abstract class BaseResult extends BaseEntity {
}
