// Stand-in for the xbqmap2d map renderer (the maker's map library, not served by any registry):
// it keeps the state the app sends (centre, zoom, markers, popups, map type), draws it plainly
// (markers and popups placed around the centre, no tiles) and calls the app's bridge back
// (window.xbqsdk): onMapLoaded once ready, onMarkerClick on a marker, onLocationClick on the map,
// onMaxZoom on a zoom past the top level.
var xbqmap2d = (function () {
  var MAX_ZOOM = 18, MIN_ZOOM = 2;
  var state = { lat: 39.915, lng: 116.404, zoom: MIN_ZOOM, mapType: 'vector', markers: {}, popups: {} };
  var el = null;
  var bridge = function () { return window.xbqsdk || {}; };

  function px(lat, lng) {
    // equirectangular around the centre: 256 px per degree at zoom 0, doubled per level
    var scale = 256 * Math.pow(2, state.zoom) / 360;
    return { x: el.clientWidth / 2 + (lng - state.lng) * scale, y: el.clientHeight / 2 - (lat - state.lat) * scale };
  }

  function draw() {
    if (!el) return;
    el.innerHTML = '';
    el.style.background = state.mapType === 'satellite' ? '#3b4a3f' : '#e8eef3';
    Object.keys(state.markers).forEach(function (id) {
      var m = state.markers[id], p = px(m.lat, m.lng), d = document.createElement('div');
      d.style.cssText = 'position:absolute;width:14px;height:14px;border-radius:7px;background:#1344b5;' +
        'left:' + (p.x - 7) + 'px;top:' + (p.y - 7) + 'px';
      d.onclick = function (e) { e.stopPropagation(); bridge().onMarkerClick(String(id), m.lat, m.lng); };
      el.appendChild(d);
    });
    Object.keys(state.popups).forEach(function (id) {
      var pp = state.popups[id], p = px(pp.lat, pp.lng), d = document.createElement('div');
      d.style.cssText = 'position:absolute;background:#fff;color:#142133;padding:4px 8px;' +
        'left:' + p.x + 'px;top:' + (p.y - 48) + 'px;transform:translateX(-50%)';
      d.innerHTML = pp.html;
      el.appendChild(d);
    });
    var info = document.createElement('div');
    info.style.cssText = 'position:absolute;left:4px;top:4px;font:12px sans-serif;color:#333';
    info.textContent = state.mapType + ' z' + state.zoom + ' ' + state.lat.toFixed(5) + ',' + state.lng.toFixed(5);
    el.appendChild(info);
  }

  function setZoom(z) {
    if (z > MAX_ZOOM) { bridge().onMaxZoom(); z = MAX_ZOOM; }
    state.zoom = Math.max(MIN_ZOOM, z);
    draw();
  }

  return {
    init: function (id) {
      el = document.getElementById(id);
      el.onclick = function (e) {
        var scale = 256 * Math.pow(2, state.zoom) / 360;
        bridge().onLocationClick(state.lat - (e.clientY - el.clientHeight / 2) / scale,
          state.lng + (e.clientX - el.clientWidth / 2) / scale);
      };
      draw();
      bridge().onMapLoaded();
    },
    addMarker: function (id, latlng) { state.markers[id] = { lat: latlng.lat, lng: latlng.lng }; draw(); },
    addMarkers: function (list) { list.forEach(function (m) { state.markers[m.id] = { lat: m.lat, lng: m.lng }; }); draw(); },
    removeMarker: function (id) { delete state.markers[id]; draw(); },
    clearMarkers: function () { state.markers = {}; draw(); },
    showPopup: function (id, latlng, html) { state.popups[id] = { lat: latlng.lat, lng: latlng.lng, html: html }; draw(); },
    closePopup: function (id) { delete state.popups[id]; draw(); },
    closeAllPopups: function () { state.popups = {}; draw(); },
    centerAndZoom: function (lat, lng, zoom) { state.lat = lat; state.lng = lng; setZoom(zoom); },
    setView: function (lat, lng, zoom) { state.lat = lat; state.lng = lng; setZoom(zoom); },
    panTo: function (lat, lng) { state.lat = lat; state.lng = lng; draw(); },
    zoomTo: function (zoom) { setZoom(zoom); },
    zoomIn: function () { setZoom(state.zoom + 1); },
    zoomOut: function () { setZoom(state.zoom - 1); },
    resetZoom: function () { setZoom(MAX_ZOOM - 1); },
    setMapType: function (type) { state.mapType = type; draw(); },
    toggleMapType: function () { state.mapType = state.mapType === 'vector' ? 'satellite' : 'vector'; draw(); },
    getCenter: function () { return JSON.stringify({ lat: state.lat, lng: state.lng }); },
    getZoom: function () { return String(state.zoom); },
    getMapType: function () { return state.mapType; }
  };
})();
