/*
 * Declares an empty model class with no fields or methods.
 */
package com.ixdarix.yykywd.mvvm.model

class AgentModel
