/*
 * Robolectric test of the favourites repository against the hub database from DbModule. It saves a
 * local hub, inserts a TYPE_TDT row directly through the DAO, and checks lookups by hub and by
 * point, list order and deletion.
 */
package com.solneto.charginghubu1

import org.robolectric.RuntimeEnvironment
import com.solneto.charginghubu1.db.DbModule
import com.solneto.charginghubu1.db.FavoriteRepository
import com.solneto.charginghubu1.db.entity.FavoriteBean
import com.solneto.charginghubu1.localhub.ChargingHubBean
import com.solneto.xbqmaputils.PoiBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteRepositoryTest {
    private val repository = FavoriteRepository(DbModule().provideHubDatabase(RuntimeEnvironment.getApplication()))

    private fun hub(id: Int, lat: Double, lng: Double) =
        ChargingHubBean(id, "北京", "北京", lat, lng, "hub$id", "010-1", "addr$id", "对外开放", "公用", null)

    @Test
    fun savesFindsListsAndDeletesFavourites() = runBlocking {
        val first = hub(1, 39.9, 116.4)
        repository.saveHub(first)
        val found = repository.findByHub(first)
        assertNotNull(found)
        assertEquals(FavoriteBean.TYPE_LOCAL, found!!.type)
        assertEquals(1, found.charingHubId)

        // a POI saved as TYPE_TDT at the same point is a separate favourite
        val poi = PoiBean().apply { name = "poi"; latitude = 39.8; longitude = 116.3 }
        assertNull(repository.getByPoi(poi))
        // The short sleeps give each row a later timestamp than the one before, so the list order
        // is deterministic.
        Thread.sleep(5)
        repository.db.favoriteDao().insertFavorite(
            FavoriteBean(0, FavoriteBean.TYPE_TDT, "poi", "", "", "", 39.8, 116.3, null, System.currentTimeMillis())
        )
        assertNotNull(repository.getByPoi(poi))
        // A hub at the same coordinates as the POI is not found, so findByHub does not match the
        // TYPE_TDT row by position alone.
        assertNull(repository.findByHub(hub(2, 39.8, 116.3)))

        Thread.sleep(5)
        repository.saveHub(hub(3, 31.2, 121.5))
        // The list runs newest first: hub3, then the POI, then hub1, which was saved first.
        assertEquals(listOf("hub3", "poi", "hub1"), repository.getAllFavorite().map { it.name })

        repository.deleteFavorite(found)
        assertNull(repository.findByHub(first))
        // Deleting the found entity removes only hub1; the other two keep their order.
        assertEquals(listOf("hub3", "poi"), repository.getAllFavorite().map { it.name })
    }
}
