{
  "photography": [
    {
      "pid": "1",
      "ptype": "P",
      "photo1": "http://gallery.example/files/photography/10.jpg",
      "photo2": "http://gallery.example/files/photography/11.jpg"
    },
    {
      "pid": "2",
      "ptype": "S",
      "photo1": "http://gallery.example/files/photography/12.jpg",
      "photo2": ""
    }
  ]
}
