/*
 * Declares an empty class with no members, constructor or behavior.
 */
package com.ellaro.base.model

class ThemeExternalSyntheticBackport0
