/*
 * A Hilt module in the singleton component that supplies one app-wide HubDatabase. DatabaseFactory
 * builds it from the application context, so no Activity is kept alive by it.
 */
package com.solneto.charginghubu1.db

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DbModule {

    @Singleton
    @Provides
    fun provideHubDatabase(
        @ApplicationContext context: Context,
    ): HubDatabase {
        return DatabaseFactory.createDatabase(context)
    }

}
